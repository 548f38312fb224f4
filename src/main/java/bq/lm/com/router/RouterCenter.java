/*
 * Builds each main-screen tab fragment by asking ARouter for the destination registered under a
 * path. Each public method is a one-line call into the private helper.
 */
package bq.lm.com.router;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The main screen's tab fragments, looked up by route.
 */
public class RouterCenter {

    public static Fragment toHome() {
        return fragment("/home/HomeFragment");
    }

    public static Fragment toConversationFragment() {
        return fragment("/home/ConversationFragment");
    }

    public static Fragment toMessage() {
        return fragment("/home/MessageFragment");
    }

    public static Fragment toMine() {
        return fragment("/mine/MineFragment2");
    }

    /**
     * The cast needs the path to resolve to a Fragment. Any other non-null target type fails here
     * with a ClassCastException.
     */
    private static Fragment fragment(String path) {
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }
}
