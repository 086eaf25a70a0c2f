package com.lansaza.active.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Steps the main-screen tests share. */
final class MainFlow {

    private MainFlow() {
    }

    /** A food of the server's catalogue, as the food library hands it over. */
    static Food food(String foodId) {
        // The food comes from the server's detail call; only its "data" object is parsed.
        return new Gson().fromJson(TestSupport.api("api/food/get_detail", "", "food_id", foodId).get("data"), Food.class);
    }

    /** What the food detail screen's "select" does: event 105. */
    static void choose(Food food) {
        EventBus.getDefault().post(new MessageEvent(105, food));
        // Idling lets subscribers on the main looper handle the event before the next step.
        TestSupport.idle(50);
    }

    /** Types the text key by key, as the soft keyboard does, so input filters see each key. */
    static void type(EditText edit, String text) {
        for (char c : text.toCharArray()) {
            // Each key goes in at the cursor, so a key a filter drops does not shift the ones that
            // follow.
            edit.getText().insert(edit.getSelectionEnd(), String.valueOf(c));
        }
        TestSupport.idle(50);
    }

    /** Chooses the food, types the grams and taps "record" on the home tab. */
    static void record(MainActivity main, Food food, String grams) {
        choose(food);
        type(main.findViewById(R.id.edit_food_weight), grams);
        TestSupport.click(main.findViewById(R.id.tv_home_confirm_record));
        // The wait lets the save and the upload it starts run.
        TestSupport.idle(300);
    }

    static Store.Account account(String email) {
        return TestSupport.server().store.byEmail(email);
    }

    /** Views under root whose id is id, in layout order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        // The root counts too; the walk is depth first, in child order.
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The dialog the activity shows now that has a text view showing text. */
    static Dialog dialog(Activity owner, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog's context may be a wrapper, so it is unwrapped down to its activity before
            // comparing.
            if (d.isShowing() && activity(d.getContext()) == owner && TestSupport.textIn(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    private static Activity activity(Context context) {
        // Yields null when no activity sits under the wrappers.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Taps the dialog's button labelled label. */
    static void press(Dialog dialog, String label) {
        assertNotNull("no dialog", dialog);
        TextView button = TestSupport.textIn(dialog.getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        // isShown needs the button and all its parents to be visible.
        assertTrue(button.isShown());
        TestSupport.click(button);
    }
}
