package zendarel.lovephotoframes.newapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SqLiteHelperTest {

    private final SqLiteHelper helper = new SqLiteHelper(RuntimeEnvironment.getApplication());

    public static NewAppsData app(String url, String name, String icon) {
        NewAppsData data = new NewAppsData();
        data.setAppUrl(url);
        data.setAppName(name);
        data.setAppIcon(icon);
        return data;
    }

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
        helper.ClearNewBanners();
        assertTrue(helper.GetBanners().isEmpty());
        assertEquals(1, helper.GetNewApps().size());
    }
}
