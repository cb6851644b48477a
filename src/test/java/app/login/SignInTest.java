/*
 * Robolectric tests of the sign-in that gates the high-score list and score saving. Each case
 * starts with no current d.c.a and the end-menu flag off. signIn clicks the prompt's neutral
 * button, types a name into the FacebookActivity that was started for a result, and hands that
 * screen's result back to the scene. The cases check that the requested job runs after sign-in,
 * runs at once when the player is already signed in, and that an empty name, a cancel or a failed
 * Firebase sign-in change nothing.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.Device;
import com.android.leaderboard.LeaderBoardActivity;
import com.android.leaderboard.Player;
import com.android.leaderboard.PlayerAdapter;
import com.android.scenes.GameScene;
import com.android.scenes.MainMenu;
import com.facebook.FacebookActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.lorrentz.ballpop.R;

import game.dart.EndMenuState;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void signedOut() {
        d.c.a.setCurrent(null);
        EndMenuState.active = false;
    }

    /** OK on the login prompt, then the name typed at the sign-in screen. */
    static void signIn(SceneActivity scene, String name) {
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs whatever the click queued, so the sign-in screen has started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(scene).getNextStartedActivityForResult();
        // The same intent is also recorded as a plain started activity. Reading it here consumes
        // it, so the next read returns what opens after sign-in.
        assertSame(login.intent, shadowOf(scene).getNextStartedActivity());
        FacebookActivity screen = Robolectric.buildActivity(FacebookActivity.class, login.intent).setup().get();
        // The screen's content is a LinearLayout: the name field first, the view clicked to submit
        // second.
        LinearLayout fields = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(name);
        fields.getChildAt(1).performClick();
        shadowOf(scene).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainMenu menuOnHighScores() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // These tick counts and the two taps at (360, 784) of the design area are tied to the
        // menu's timing and layout; the last tick runs the state that the taps left.
        Device.tick(menu, 44);
        Device.tap(menu, 360, 784);
        Device.tap(menu, 360, 784);
        Device.tick(menu, 1);
        return menu;
    }

    @Test
    public void highScoresSignInFirstThenListsPlayersHighestFirst() {
        FirebaseFirestore.getInstance().collection("players").document("low").set(new Player("Low", "VN", "", 1));
        FirebaseFirestore.getInstance().collection("players").document("high").set(new Player("High", "FR", "", 29));
        MainMenu menu = menuOnHighScores();
        // While signed out, choosing high scores must not open the list yet.
        assertNull(shadowOf(menu).getNextStartedActivity());
        signIn(menu, "Lan");
        assertEquals("Lan", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        Intent list = shadowOf(menu).getNextStartedActivity();
        assertEquals(LeaderBoardActivity.class.getName(), list.getComponent().getClassName());

        // signed in now: the list opens at once
        menuOnHighScores();
        // The list is built from the intent captured earlier; idling lets the Firestore read's
        // callbacks run.
        LeaderBoardActivity board = Robolectric.buildActivity(LeaderBoardActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = board.findViewById(R.id.rv_players);
        List<Player> players = ((PlayerAdapter) rows.getAdapter()).players;
        // Each score is no greater than the one before it, which also holds with zero players or
        // one.
        for (int i = 1; i < players.size(); i++) {
            assertTrue(players.get(i - 1).getScore() >= players.get(i).getScore());
        }
        // Measuring and laying out at 480x800 makes the RecyclerView create and bind its first
        // rows, so child 0 exists and shows position 1.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        View first = rows.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_position)).getText().toString());
        assertEquals(players.get(0).getName(), ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(String.valueOf(players.get(0).getScore()), ((TextView) first.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void saveScoreSignsInWritesTheLevelAndOpensTheMenu() throws Exception {
        GameScene game = Robolectric.buildActivity(GameScene.class).setup().get();
        // While signed out, saving asks for sign-in first. Afterwards the game finishes, opens
        // MainMenu and stores 7 under Minh.
        game.startLevel(7);
        game.saveScore(7);
        signIn(game, "Minh");
        assertTrue(game.isFinishing());
        assertEquals(MainMenu.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, score("Minh"));

        // signed in now, and a second save replaces the first
        GameScene again = Robolectric.buildActivity(GameScene.class).setup().get();
        again.saveScore(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        assertEquals(3, score("Minh"));
    }

    /**
     * Returns the single score stored under this name, or -1 if there is none. A second match
     * fails the assertion, which is how the tests see that a save replaced the earlier score
     * rather than adding one.
     */
    static long score(String name) throws Exception {
        long found = -1;
        for (Player player : FirebaseFirestore.getInstance().collection("players")
                .orderBy("score", Query.Direction.DESCENDING).get().getResult().toObjects(Player.class)) {
            if (player.getName().equals(name)) {
                assertEquals(-1, found);
                found = player.getScore();
            }
        }
        return found;
    }

    /** Logged in with Facebook, but with no Firebase user yet. */
    static void facebookOnly(String name) throws Exception {
        // Sets a current d.c.a built from the name, then clears FirebaseAuth's private currentUser
        // field by reflection, so only that half of the sign-in remains.
        d.c.a.setCurrent(new d.c.a("token-" + name, "id-" + name, name));
        Field user = FirebaseAuth.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(FirebaseAuth.getInstance(), null);
    }

    @Test
    public void facebookOnlySignsInToFirebaseThenRunsTheAskedJob() throws Exception {
        facebookOnly("Hoa");
        MainMenu menu = menuOnHighScores();
        // With no prompt at all, Firebase is signed in under the name from the current d.c.a, and
        // the list then opens.
        assertEquals("Hoa", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        assertEquals(LeaderBoardActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        facebookOnly("Tuan");
        GameScene game = Robolectric.buildActivity(GameScene.class).setup().get();
        game.saveScore(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        assertEquals(5, score("Tuan"));
    }

    @Test
    public void emptyNameBackOutAndFailedFirebaseSignInChangeNothing() {
        MainMenu menu = menuOnHighScores();
        signIn(menu, "");
        assertEquals("Log in failed: no name was entered.", ShadowToast.getTextOfLatestToast());
        assertNull(d.c.a.c());

        menu.showLoginPrompt(102);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(menu).getNextStartedActivityForResult();
        assertSame(login.intent, shadowOf(menu).getNextStartedActivity());
        // Backing out returns RESULT_CANCELED with no data, which must leave no current d.c.a and
        // open nothing.
        shadowOf(menu).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertNull(d.c.a.c());
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.handleFacebookAccessToken(new d.c.a("stale", "0", "Old"));
        // The bar shows as soon as the token is handled; only after the main looper runs the
        // failure does the toast appear and the bar hide.
        assertEquals(View.VISIBLE, menu.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, menu.progressBar.getVisibility());
    }
}
