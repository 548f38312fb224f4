package com.caltelix.home;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltelix.binddate.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** What the home tests share: hosting a fragment, reading and tapping list rows. */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** Shows the fragment in a plain activity, as a tab host would. */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Lays the list out and returns the texts of the given view id in its (bound) rows, in order. */
    public static List<String> texts(ViewGroup list, int textId) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(textId);
            if (text instanceof TextView) {
                out.add(((TextView) text).getText().toString());
            }
        }
        return out;
    }

    /** Waits until a bound row shows the text under textId. */
    public static void waitForRow(RecyclerView list, int textId, String text) {
        TestSupport.waitUntil("row " + text, () -> texts(list, textId).contains(text));
    }

    /** The bound row showing the text under textId. */
    public static View row(RecyclerView list, int textId, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View view = row.findViewById(textId);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return row;
            }
        }
        assertNotNull("row " + text, null);
        return null;
    }

    public static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
    }
}
