/*
 * Shows the players in a RecyclerView with a vertical LinearLayoutManager and fills it from one
 * read of the Firestore players collection, sorted by score in descending order. The adapter is
 * attached empty first. A successful read adds the documents to it, converted to Player objects; a
 * failed read only logs a warning and leaves the adapter as it was.
 */
package com.android.leaderboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.lorrentz.ballpop.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The high-score list: the stored players, highest score first.
 */
public class LeaderBoardActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Uses the same ViewPump wrapping as BaseActivity, although this activity does not extend
        // it.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        RecyclerView players = findViewById(R.id.rv_players);
        players.setLayoutManager(new LinearLayoutManager(this));
        // Declared final so that the anonymous success listener can reach it.
        final PlayerAdapter adapter = new PlayerAdapter();
        players.setAdapter(adapter);

        // Scoped to the activity: the callbacks are dropped once it stops.
        FirebaseFirestore.getInstance().collection("players")
                .orderBy("score", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(this, new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot snapshot) {
                        adapter.addPlayers(snapshot.toObjects(Player.class));
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("LeaderBoardActivity", "Error reading players", e);
                    }
                });
    }
}
