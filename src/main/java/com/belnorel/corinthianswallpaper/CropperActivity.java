package com.belnorel.corinthianswallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.canhub.cropper.CropImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opened by Main2Activity.cizimeGec with the photo's link under "DATA" (request 101). The user
 * chooses an area of that photo; tamam writes the cropped bitmap to a file and answers its URI
 * under "RESULT". vazgec and back answer "Zort", which makes Main2Activity reload the original.
 */
public class CropperActivity extends AppCompatActivity {

    CropImageView cropImageView;
    // Picasso keeps only a weak reference to its target.
    Target hedef = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            cropImageView.setImageBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropper);
        cropImageView = findViewById(R.id.cropImageView);
        Picasso.with(this).load(getIntent().getStringExtra("DATA")).into(hedef);

        findViewById(R.id.tamam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kirp();
            }
        });
        findViewById(R.id.vazgec).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sonuc("Zort");
            }
        });
    }

    private void kirp() {
        Bitmap kirpilmis = cropImageView.getCroppedImage();
        if (kirpilmis == null) {
            return;
        }
        File file = new File(getCacheDir(), "kirpilmis.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            kirpilmis.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        sonuc(Uri.fromFile(file).toString());
    }

    private void sonuc(String result) {
        setResult(RESULT_OK, new Intent().putExtra("RESULT", result));
        finish();
    }

    @Override
    public void onBackPressed() {
        sonuc("Zort");
    }
}
