/*
 * Robolectric tests of the ad code. They check that creating FlashScreen or GameScene leaves a
 * request on its banner, that AdSize and NamedEncoding compare by value, and how MetadataForwarder
 * passes an adapter's ad metadata on. The adapter helper builds an adapter with a fresh AdView and
 * a MediationListenerBridge whose remote listener records each bundle in sent, or throws when
 * asked to fail.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.RemoteException;

import app.ads.banner.AdSize;
import app.ads.bridge.MetadataForwarder;
import app.ads.codec.NamedEncoding;
import app.ads.platform.internal.client.MediationListenerBridge;

import com.android.scenes.FlashScreen;
import com.android.scenes.GameScene;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdView;
import com.lorrentz.ballpop.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void eachSceneSendsItsBannerRequestWhenCreated() {
        AdView splashBanner = Robolectric.buildActivity(FlashScreen.class).create().get().findViewById(R.id.adsBanner);
        assertNotNull(splashBanner.request);
        AdView gameBanner = Robolectric.buildActivity(GameScene.class).create().get().findViewById(R.id.adsBanner);
        assertNotNull(gameBanner.request);
    }

    @Test
    public void adSizesAreEqualByDimensions() {
        assertEquals(AdSize.BANNER_320x50, new AdSize(320, 50));
        assertEquals(AdSize.BANNER_320x50.hashCode(), new AdSize(320, 50).hashCode());
        assertNotEquals(AdSize.BANNER_320x50, AdSize.FULL_BANNER);
        assertEquals("728x90", AdSize.LEADERBOARD.toString());
    }

    @Test
    public void encodingsAreEqualByName() {
        assertEquals(new NamedEncoding("proto"), new NamedEncoding("proto"));
        assertEquals(new NamedEncoding("proto").hashCode(), new NamedEncoding("proto").hashCode());
        assertNotEquals(new NamedEncoding("proto"), new NamedEncoding("json"));
        assertEquals("Encoding{name=\"json\"}", new NamedEncoding("json").toString());
        // A null name must throw a NullPointerException with exactly this message; any other
        // exception type escapes the catch and fails the test.
        try {
            new NamedEncoding(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("name is null", e.getMessage());
        }
    }

    /**
     * An empty subclass, so that the abstract adapter can be created and its fields set directly.
     */
    static class Adapter extends AbstractAdViewAdapter {
    }

    /**
     * Bundles that reached the remote listener, in order; JUnit makes a new instance for each
     * test, so the list starts empty each time.
     */
    final List<Bundle> sent = new ArrayList<>();

    Adapter adapter(boolean sendFails) {
        Adapter adapter = new Adapter();
        adapter.adView = new AdView(RuntimeEnvironment.getApplication(), null);
        MediationListenerBridge bridge = new MediationListenerBridge();
        // When sendFails is true every send throws RemoteException and nothing is recorded.
        bridge.remoteListener = metadata -> {
            if (sendFails) {
                throw new RemoteException("gone");
            }
            sent.add(metadata);
        };
        adapter.listener = bridge;
        return adapter;
    }

    @Test
    public void metadataGoesToTheListenersRemoteSide() {
        Bundle metadata = new Bundle();
        Adapter adapter = adapter(false);
        // The ad view's core returns this exact bundle, so the forwarder has to send the same
        // object.
        adapter.adView.core.remoteAd = () -> metadata;
        new MetadataForwarder(adapter).onAdMetadataChanged();
        assertSame(metadata, sent.get(0));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Adapter called onAdMetadataChanged.")));
    }

    @Test
    public void metadataFallsBackToAnEmptyBundleAndAFailedSendIsLogged() {
        // Here no remoteAd is set, and in the next case reading it throws; both must still send an
        // empty bundle, which brings sent to two.
        new MetadataForwarder(adapter(false)).onAdMetadataChanged();
        Adapter failingRead = adapter(false);
        failingRead.adView.core.remoteAd = () -> {
            throw new RemoteException("no ad");
        };
        new MetadataForwarder(failingRead).onAdMetadataChanged();
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).isEmpty());
        assertTrue(sent.get(1).isEmpty());

        // A failing send must be caught and logged with this message, not thrown.
        new MetadataForwarder(adapter(true)).onAdMetadataChanged();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("#007 Could not call remote method.")));

        // Without an ad view, or without a listener, nothing is sent, so the count stays at two.
        Adapter noView = adapter(false);
        noView.adView = null;
        new MetadataForwarder(noView).onAdMetadataChanged();
        Adapter noListener = adapter(false);
        noListener.listener = null;
        new MetadataForwarder(noListener).onAdMetadataChanged();
        assertEquals(2, sent.size());
    }
}
