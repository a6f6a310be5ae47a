/*
 * Checks a Helper round trip on a Robolectric database: one inserted name/path row is read back,
 * counted and deleted, and after deleteTable a new Helper reads nothing.
 */
package com.garvalix.pk;

import static org.junit.Assert.assertEquals;

import com.garvalix.pk.ModelList.ModelList;
import com.garvalix.pk.SQlite.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    @Test
    public void insertedRowsComeBackUntilTheTableIsDeleted() {
        Helper helper = new Helper(RuntimeEnvironment.getApplication());
        helper.insert("Al-Fatiha", "audios/001.mp3");
        ArrayList<ModelList> rows = helper.showData();
        assertEquals(1, rows.size());
        // The name comes back through getMakaMedia and the path through getVerses.
        assertEquals("Al-Fatiha", rows.get(0).getMakaMedia());
        assertEquals("audios/001.mp3", rows.get(0).getVerses());
        // getdataa reports 1 for the matching pair.
        assertEquals(1, helper.getdataa("Al-Fatiha", "audios/001.mp3"));
        // deletedata returns the number of rows removed, here 1.
        assertEquals(1, helper.deletedata("Al-Fatiha"));
        assertEquals(0, helper.showData().size());

        helper.deleteTable();
        assertEquals(0, new Helper(RuntimeEnvironment.getApplication()).showData().size());
    }
}
