package com.belnorel.corinthianswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Yardim {

    @Test
    public void startShowsEveryPhotoOfCor() throws Exception {
        MainActivity main = (MainActivity) Baslat.ac();
        bekle();
        assertEquals(16, ((GridView) main.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertEquals("Todas as Fotos", ((TextView) main.findViewById(R.id.kategoriAdi)).getText().toString());
    }
}
