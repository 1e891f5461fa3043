/*
 * Holds one row of the category table as DatabaseHelper.getCategoryList builds it from the cat_id,
 * cat_name and icon columns; each setter just replaces one field.
 */
package com.welravo.auh.Model;

public class Category {

    private int Category_id;
    private String Category_icon;
    private String Category_name;

    public Category() {}

    /**
     * Takes the name before the icon, the order in which DatabaseHelper passes them.
     */
    public Category(int Category_id, String Category_name, String Category_icon) {
        this.Category_id = Category_id;
        this.Category_name = Category_name;
        this.Category_icon = Category_icon;
    }

    public int getCategory_id() {
        return Category_id;
    }

    public void setCategory_id(int category_id) {
        Category_id = category_id;
    }

    public String getCategory_name() {
        return Category_name;
    }

    public void setCategory_name(String category_name) {
        Category_name = category_name;
    }

    public String getCategory_icon() {
        return Category_icon;
    }

    public void setCategory_icon(String category_icon) {
        Category_icon = category_icon;
    }
}
