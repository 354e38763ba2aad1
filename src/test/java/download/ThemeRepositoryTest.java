package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import themeserver.ThemeFileServer;

/** Theme files come from the storage host, which the setting points at the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeRepositoryTest {
    private static final String URL = ThemeRepository.BASE_URL + "animation.gif";

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<DownloadState> download(File target) throws InterruptedException {
        Flow flow = new ThemeRepository().download(URL, target.getPath());
        return (List<DownloadState>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList(), (Continuation) continuation));
    }

    @Test
    public void downloadsThemeFile() throws Exception {
        ThemeFileServer server = ThemeFileServer.start();
        File target = File.createTempFile("animation", ".gif");
        List<DownloadState> states;
        try {
            states = download(target);
        } finally {
            server.stop();
        }
        assertEquals(new DownloadState.Idle(0), states.get(0));
        assertEquals(DownloadState.Ready.INSTANCE, states.get(states.size() - 1));
        assertArrayEquals(Files.readAllBytes(new File("stubs/themeserver/files/animation.gif").toPath()),
                Files.readAllBytes(target.toPath()));
    }

    @Test
    public void serverDownEndsInFailed() throws Exception {
        ThemeFileServer server = ThemeFileServer.start();
        server.stop();
        System.setProperty(ThemeRepository.SERVER_SETTING, server.address());
        File target = File.createTempFile("sound", ".wav");
        List<DownloadState> states;
        try {
            states = download(target);
        } finally {
            System.clearProperty(ThemeRepository.SERVER_SETTING);
        }
        assertTrue(states.get(states.size() - 1) instanceof Failed);
        assertFalse(target.exists() && target.length() > 0);
    }
}
