package splitinstall;

import static org.junit.Assert.assertEquals;

import android.app.PendingIntent;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplitInstallComponentTest {

    @Test
    public void aSessionStateUpdateReachesTheRegisteredListener() {
        SplitInstallComponent component = new SplitInstallComponent(new ContextModule(RuntimeEnvironment.getApplication()));
        final List<SplitInstallSessionState> updates = new ArrayList<>();
        component.listenerProvider.get().onStateUpdated(updates::add);

        SplitInstallSessionState state = new SplitInstallSessionStateImpl(7, 2, 0, 512L, 2048L,
                Collections.singletonList("games"), null, (PendingIntent) null, new ArrayList<Intent>());
        component.stateProvider.get().onStateUpdate(state);

        assertEquals(Collections.singletonList(state), updates);
    }
}
