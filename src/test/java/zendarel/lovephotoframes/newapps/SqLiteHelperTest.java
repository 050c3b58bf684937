/*
 * Robolectric tests of SqLiteHelper's app and banner tables in the app's own database file.
 * Inserts keep only the first row per url, in order. The two tables never mix. Every read closes
 * the cursor it opens. app() is public so SplashScreenTest can build rows the same way.
 */
package zendarel.lovephotoframes.newapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqLiteHelperTest {

    private final SqLiteHelper helper = new SqLiteHelper(RuntimeEnvironment.getApplication());

    /**
     * Builds one row from its three strings in url, name, icon order.
     */
    public static NewAppsData app(String url, String name, String icon) {
        NewAppsData data = new NewAppsData();
        data.setAppUrl(url);
        data.setAppName(name);
        data.setAppIcon(icon);
        return data;
    }

    /**
     * Flattens rows to "url name icon;" each, so a single string comparison checks content, order
     * and count together.
     */
    private static String rows(ArrayList<NewAppsData> list) {
        StringBuilder out = new StringBuilder();
        for (NewAppsData data : list) {
            out.append(data.getAppUrl()).append(' ').append(data.getAppName()).append(' ')
                    .append(data.getAppIcon()).append(';');
        }
        return out.toString();
    }

    @Test
    public void newAppsKeepFirstOfEachUrlInOrderUntilCleared() {
        helper.InsertNewApps(app("u1", "One", "i1"));
        helper.InsertNewApps(app("u2", "Two", "i2"));
        // A repeated url is ignored rather than replacing the stored row, so "Again" and "i3"
        // never appear.
        helper.InsertNewApps(app("u1", "Again", "i3"));

        assertEquals("u1 One i1;u2 Two i2;", rows(helper.GetNewApps()));
        helper.ClearNewApps();
        assertTrue(helper.GetNewApps().isEmpty());
    }

    @Test
    public void bannersAreKeptApartFromNewApps() {
        helper.InsertNewApps(app("u1", "App", "i1"));
        helper.InsertBanners(app("b1", "Banner", "bi1"));
        helper.InsertBanners(app("b1", "Again", "bi2"));

        assertEquals("b1 Banner bi1;", rows(helper.GetBanners()));
        assertEquals("u1 App i1;", rows(helper.GetNewApps()));
        // Clearing banners must leave the new-apps table untouched, hence the size check after it.
        helper.ClearNewBanners();
        assertTrue(helper.GetBanners().isEmpty());
        assertEquals(1, helper.GetNewApps().size());
    }

    @Test
    public void readsCloseTheirCursors() {
        Context context = RuntimeEnvironment.getApplication();
        helper.InsertNewApps(app("u1", "App", "i1"));
        List<Cursor> cursors = new ArrayList<>();
        // Reopens the same "newapps" database file with a cursor factory that records every
        // cursor. This only sees reads that go through getWritableDatabase.
        SqLiteHelper tracked = new SqLiteHelper(context) {
            @Override
            public SQLiteDatabase getWritableDatabase() {
                return SQLiteDatabase.openDatabase(context.getDatabasePath("newapps").getPath(),
                        (db, driver, table, query) -> {
                            cursors.add(new SQLiteCursor(driver, table, query));
                            return cursors.get(cursors.size() - 1);
                        }, SQLiteDatabase.OPEN_READWRITE);
            }
        };

        assertEquals(1, tracked.GetNewApps().size());
        assertTrue(tracked.GetBanners().isEmpty());
        // One cursor per Get call, and both must already be closed when the calls return.
        assertEquals(2, cursors.size());
        assertTrue(cursors.get(0).isClosed());
        assertTrue(cursors.get(1).isClosed());
    }
}
