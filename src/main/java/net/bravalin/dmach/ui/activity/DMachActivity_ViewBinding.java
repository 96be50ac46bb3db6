/*
 * Connects the views of a DMachActivity layout to the activity. Each required view is looked up by
 * id under a root view and type-checked. Where the activity has a field for it, the view is stored
 * there, and it gets a listener that forwards taps to an activity method. The constructor does all
 * lookups and listener setup in one pass, and unbind undoes both, so unbind may run only once per
 * binding object.
 */
package net.bravalin.dmach.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.bravalin.dmach.R;
import net.bravalin.dmach.ui.view.PanView;
import net.bravalin.dmach.ui.view.SequencerView;
import net.bravalin.dmach.ui.view.SettingView;

public class DMachActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private DMachActivity target;

    /**
     * These view references exist only so unbind can remove the listeners installed on the views.
     * Views without an activity field still need one, because their listener must be cleared too.
     */
    private View playButtonView;
    private View resetButtonView;
    private View configButtonView;
    private View patchButtonView;
    private View channelBdView;
    private View channelSdView;
    private View channelCpView;
    private View channelTtView;
    private View channelCbView;
    private View channelHhView;
    private View setting1View;
    private View setting2View;
    private View setting3View;
    private View setting4View;
    private View setting5View;
    private View setting6View;
    private View logoTextView;

    /**
     * Uses the activity's window decor view as the search root, so the content view must already
     * be set; otherwise the required lookups find nothing and throw.
     */
    public DMachActivity_ViewBinding(DMachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched. Lookups run in order, and the first
     * missing or wrongly typed view throws, which leaves the fields assigned before it already set
     * on the activity.
     */
    public DMachActivity_ViewBinding(final DMachActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the error raised when the id is not found under
        // source.
        view = Utils.findRequiredView(source, R.id.play_button, "field 'playButton' and method 'onPlayClicked'");
        // castView verifies that the view is an ImageButton and throws a descriptive error
        // otherwise, rather than failing later with a bare cast error.
        target.playButton = Utils.castView(view, R.id.play_button, "field 'playButton'", ImageButton.class);
        playButtonView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps calls
        // onPlayClicked once. The anonymous listener captures target, which is why unbind must
        // detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPlayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.config_button, "field 'configButton' and method 'onConfigClicked'");
        target.configButton = Utils.castView(view, R.id.config_button, "field 'configButton'", ImageButton.class);
        configButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfigClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.patch_button, "field 'patchButton' and method 'onPatchClicked'");
        target.patchButton = Utils.castView(view, R.id.patch_button, "field 'patchButton'", ImageButton.class);
        patchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPatchClicked();
            }
        });
        // The containers and custom views are only assigned after a type check and get no
        // listener, so unbind just nulls their activity fields.
        target.channelContainer = Utils.findRequiredViewAsType(source, R.id.channel_container, "field 'channelContainer'", LinearLayout.class);
        target.settingContainer = Utils.findRequiredViewAsType(source, R.id.setting_container, "field 'settingContainer'", LinearLayout.class);
        target.patchContainer = Utils.findRequiredViewAsType(source, R.id.patch_container, "field 'patchContainer'", RelativeLayout.class);
        target.sequencerView = Utils.findRequiredViewAsType(source, R.id.sequencer_view, "field 'sequencerView'", SequencerView.class);
        target.settingView = Utils.findRequiredViewAsType(source, R.id.setting_view, "field 'settingView'", SettingView.class);
        target.panView = Utils.findRequiredViewAsType(source, R.id.pan_view, "field 'panView'", PanView.class);
        // Reset has a handler but no activity field, so only the local view reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.reset_button, "method 'onResetClicked'");
        resetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onResetClicked();
            }
        });
        // All six channel buttons share onChannelClicked. castParam passes the tapped view as a
        // Button and throws if it is not one, so the handler must tell channels apart by that
        // argument; for example, a tap on channel_sd passes the channel_sd Button.
        view = Utils.findRequiredView(source, R.id.channel_bd, "method 'onChannelClicked'");
        channelBdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChannelClicked(Utils.castParam(clicked, "doClick", 0, "onChannelClicked", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.channel_sd, "method 'onChannelClicked'");
        channelSdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChannelClicked(Utils.castParam(clicked, "doClick", 0, "onChannelClicked", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.channel_cp, "method 'onChannelClicked'");
        channelCpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChannelClicked(Utils.castParam(clicked, "doClick", 0, "onChannelClicked", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.channel_tt, "method 'onChannelClicked'");
        channelTtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChannelClicked(Utils.castParam(clicked, "doClick", 0, "onChannelClicked", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.channel_cb, "method 'onChannelClicked'");
        channelCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChannelClicked(Utils.castParam(clicked, "doClick", 0, "onChannelClicked", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.channel_hh, "method 'onChannelClicked'");
        channelHhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChannelClicked(Utils.castParam(clicked, "doClick", 0, "onChannelClicked", 0, Button.class));
            }
        });
        // This follows the same pattern as the channel buttons: setting_1 through setting_6 all
        // route to onSettingClick with the tapped Button as the argument.
        view = Utils.findRequiredView(source, R.id.setting_1, "method 'onSettingClick'");
        setting1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSettingClick(Utils.castParam(clicked, "doClick", 0, "onSettingClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_2, "method 'onSettingClick'");
        setting2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSettingClick(Utils.castParam(clicked, "doClick", 0, "onSettingClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_3, "method 'onSettingClick'");
        setting3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSettingClick(Utils.castParam(clicked, "doClick", 0, "onSettingClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_4, "method 'onSettingClick'");
        setting4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSettingClick(Utils.castParam(clicked, "doClick", 0, "onSettingClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_5, "method 'onSettingClick'");
        setting5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSettingClick(Utils.castParam(clicked, "doClick", 0, "onSettingClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_6, "method 'onSettingClick'");
        setting6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSettingClick(Utils.castParam(clicked, "doClick", 0, "onSettingClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_text, "method 'onLogoClicked'");
        logoTextView = view;
        // The logo reacts to a long press rather than a debounced click. The boolean from
        // onLogoClicked is returned directly, so true consumes the long press and false leaves it
        // unconsumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                return target.onLogoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DMachActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removes the activity's references to the views bound in the constructor, so the activity
        // no longer reaches them through these fields.
        target.playButton = null;
        target.configButton = null;
        target.patchButton = null;
        target.channelContainer = null;
        target.settingContainer = null;
        target.patchContainer = null;
        target.sequencerView = null;
        target.settingView = null;
        target.panView = null;

        // Every listener captured target, so removing the listeners stops the views from keeping
        // the activity reachable.
        playButtonView.setOnClickListener(null);
        playButtonView = null;
        configButtonView.setOnClickListener(null);
        configButtonView = null;
        patchButtonView.setOnClickListener(null);
        patchButtonView = null;
        resetButtonView.setOnClickListener(null);
        resetButtonView = null;
        channelBdView.setOnClickListener(null);
        channelBdView = null;
        channelSdView.setOnClickListener(null);
        channelSdView = null;
        channelCpView.setOnClickListener(null);
        channelCpView = null;
        channelTtView.setOnClickListener(null);
        channelTtView = null;
        channelCbView.setOnClickListener(null);
        channelCbView = null;
        channelHhView.setOnClickListener(null);
        channelHhView = null;
        setting1View.setOnClickListener(null);
        setting1View = null;
        setting2View.setOnClickListener(null);
        setting2View = null;
        setting3View.setOnClickListener(null);
        setting3View = null;
        setting4View.setOnClickListener(null);
        setting4View = null;
        setting5View.setOnClickListener(null);
        setting5View = null;
        setting6View.setOnClickListener(null);
        setting6View = null;
        // The logo carries a long-click listener rather than a click listener, so that is the
        // listener cleared here.
        logoTextView.setOnLongClickListener(null);
        logoTextView = null;
    }
}
