/*
 * Shows a splash screen with a fading slogan and version label while making sure the bundled
 * database is in place, then opens the main screen. onCreate first runs DatabaseHandleMethod
 * synchronously, which sets DB_PATH and NEW_DB and, if the file is absent, has CopyDatabase stream
 * the asset of the same name into the databases folder. Only after that returns is a delayed task
 * posted. That task reads the same two fields to check the file, then either starts MainActivity
 * or just closes.
 */
package com.welravo.auh.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welravo.auh.Common.Utils;
import com.welravo.auh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before the splash ends. The count starts only after the database step
     * has returned, so a slow copy makes the splash last longer.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private String DB_PATH, OLD_DB, NEW_DB;
    private TextView tvSlogan, tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tvVersion = findViewById(R.id.tvVersion);
        tvSlogan = findViewById(R.id.tvSlogan);
        tvVersion.setText("Version - " + Utils.getCurrentAppVersion());
        Animation sloganAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade_in);
        Animation versionAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade_in);
        tvSlogan.startAnimation(sloganAnimation);
        tvVersion.startAnimation(versionAnimation);
        Utils.isTestingModeOn(false);
        DatabaseHandleMethod();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without the database the main screen has nothing to show.
                if (!new File(DB_PATH, NEW_DB).exists()) {
                    finish();
                    return;
                }
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    private void DatabaseHandleMethod() {
        // The fields set here are read later by CopyDatabase and by the delayed task, so this
        // method must run before either of them.
        DB_PATH = getFilesDir().getParent() + "/databases/";
        OLD_DB = "ayurvedik";
        NEW_DB = "ayurved_upchar";
        try {
            File oldDatabase = new File(DB_PATH, OLD_DB);
            // A file left under the old name is removed on every launch where it exists, whether
            // or not the new copy is needed.
            if (oldDatabase.exists()) {
                oldDatabase.delete();
            }
            File newDatabase = new File(DB_PATH, NEW_DB);
            if (!newDatabase.exists()) {
                CopyDatabase(NEW_DB);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // No partial copy is kept, so the next launch copies again.
            new File(DB_PATH, NEW_DB).delete();
            Utils.ShowToast("Could not copy the database");
        }
    }

    private void CopyDatabase(String nameDatabase) throws IOException {
        File dir = new File(DB_PATH);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String dataPath = DB_PATH + nameDatabase;
        try (InputStream inputstream = getAssets().open(nameDatabase);
             OutputStream outputStream = new FileOutputStream(dataPath)) {
            byte[] buffer = new byte[1048];
            int numberByte;
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the bytes actually read, so a 2500-byte asset might go out as 1048, 1048 and 404.
            while ((numberByte = inputstream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, numberByte);
            }
            outputStream.flush();
        }
    }
}
