// Stand-in for the Facebook SDK's login logger lookup and the app's photo loading helper (sign-in service not available here).
package b.a.b.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

import d.c.m0.r;

import de.hdodenhof.circleimageview.CircleImageView;

public final class a {
    private static Picasso picasso;

    public static r a(Context context) {
        return new r();
    }

    // One image loader serves every row; a loader per call would leave its threads running.
    public static void a(CircleImageView view, String photo) {
        if (picasso == null) {
            picasso = new Picasso.Builder(view.getContext()).build();
        }
        // Picasso refuses an empty path: it is no photo, as null is
        picasso.load(photo != null && photo.isEmpty() ? null : photo).into(view);
    }
}
