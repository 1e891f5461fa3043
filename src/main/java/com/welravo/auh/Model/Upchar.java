/*
 * Carries one article row (id, category id, title, text and favourite flag) as DatabaseHelper
 * builds it, and implements Parcelable so that an instance can be written to and rebuilt from an
 * Android Parcel.
 */
package com.welravo.auh.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class Upchar implements Parcelable {

    private int id;
    private int Cat_id;
    /**
     * Kept as text; DatabaseHelper selects favourites with fav=1 and writes this value back in
     * updateFavourite.
     */
    private String favourite;
    private String Title;
    private String Description;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other would put values into the wrong fields.
     */
    protected Upchar(Parcel in) {
        id = in.readInt();
        Cat_id = in.readInt();
        Title = in.readString();
        Description = in.readString();
        favourite = in.readString();

    }

    /**
     * Parameter order matches the calls in DatabaseHelper: id, category id, title, text,
     * favourite.
     */
    public Upchar(int id, int Cat_id, String Title, String Description, String Favourite) {
        this.id = id;
        this.Cat_id = Cat_id;
        this.Title = Title;
        this.Description = Description;
        this.favourite = Favourite;
    }

    public Upchar() {
    }

    public static final Creator<Upchar> CREATOR = new Creator<Upchar>() {
        @Override
        public Upchar createFromParcel(Parcel in) {
            return new Upchar(in);
        }

        @Override
        public Upchar[] newArray(int size) {
            return new Upchar[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCat_id() {
        return Cat_id;
    }

    public void setCat_id(int cat_id) {
        Cat_id = cat_id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

   public String getDescription() { return Description; }

    public void setDescription(String description) {
        Description = description;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must stay the same as the reads in the Parcel constructor.
        parcel.writeInt(id);
        parcel.writeInt(Cat_id);
        parcel.writeString(Title);
        parcel.writeString(Description);
        parcel.writeString(favourite);

    }
}
