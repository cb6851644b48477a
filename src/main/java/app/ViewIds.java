package app;

import com.lorrentz.ballpop.R;

/**
 * The view ids that the activities and the player list look up.
 */
public final class ViewIds {
    /**
     * Each constant is the R id of the same name, so renaming a view in a layout means changing
     * both.
     */
    public static final int indeterminateBar = R.id.indeterminateBar;
    public static final int tv_position = R.id.tv_position;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_score = R.id.tv_score;
    public static final int tv_nationality = R.id.tv_nationality;
    public static final int iv_photo = R.id.iv_photo;
}
