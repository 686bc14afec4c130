package com.wellelin.beater;

import android.content.ComponentName;
import android.content.Intent;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.ui.AppLauncher;
import com.wellelin.beater.ui.views.activities.Player;
import com.wellelin.beater.ui.mediastore.views.MediaStoreActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    void bindable() {
        ServiceController<PlaybackService> c = Robolectric.buildService(PlaybackService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), c.get().onBind(new Intent()));
    }
    @Test public void launcher() { Robolectric.buildActivity(AppLauncher.class).setup(); }
    @Test public void service() { Robolectric.buildService(PlaybackService.class).create().startCommand(0, 1); }
    @Test public void player() { bindable(); Robolectric.buildActivity(Player.class).setup(); }
    @Test public void library() { bindable(); Robolectric.buildActivity(MediaStoreActivity.class).setup(); }
}
