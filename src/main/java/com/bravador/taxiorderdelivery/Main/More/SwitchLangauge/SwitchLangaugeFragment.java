/*
 * Lets the user pick English or Arabic and applies the choice. onCreateView inflates the layout,
 * binds the spinner, title and click handlers through ButterKnife, and presets the spinner from
 * the stored localization. Saving stores the chosen language, switches the activity's resource
 * configuration to its locale, and starts SplashActivity. The host's bottom navigation is hidden
 * at creation and again on each resume.
 */
package com.bravador.taxiorderdelivery.Main.More.SwitchLangauge;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Splash.SplashActivity;
import com.bravador.taxiorderdelivery.Utilities.LanguageType;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;

import java.util.Locale;

public class SwitchLangaugeFragment extends Fragment {


    View view;

    @BindView(R.id.spinnerLangage)
    Spinner spinnerLangage;

    @BindView(R.id.tv_title)
    TextView tv_title;

    public SwitchLangaugeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_switch_langauge, container, false);

        ButterKnife.bind(this, view);

        tv_title.setText(getString(R.string.Switchlanguage));

        //hide botton navgation bar
        // The host must be MainDeliveryActivity, or this cast throws.
        ((MainDeliveryActivity) getActivity()).HideButtomNaviation();

        // Spinner position 0 is English and 1 is Arabic; any stored code other than "ar" selects
        // English.
        String lang = ParentClass.getLocalization(getContext());

        if (lang.equals("ar")) {
            spinnerLangage.setSelection(1);
        } else {
            spinnerLangage.setSelection(0);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on the root view that onCreateView kept in the view field.
        SharedClass.back(view, getContext(), getFragmentManager());
        //hide botton navgation bar
        // This is repeated on every resume so the bar stays hidden when the activity returns to
        // the foreground.
        ((MainDeliveryActivity) getActivity()).HideButtomNaviation();
    }

    @OnClick({R.id.iv_back, R.id.btnSave})
    public void HandleClicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;

            case R.id.btnSave:

                // Position 0 maps to the name "english" with code "en"; any other position maps to
                // "arabic" with "ar".
                if (spinnerLangage.getSelectedItemPosition() == 0) {

                    changeLnagugae("english", "en");
                    // The locale is updated before SplashActivity starts, so the new activity is
                    // created under the changed configuration.
                    startActivity(new Intent(getContext(), SplashActivity.class));
                } else {

                    changeLnagugae("arabic", "ar");
                    startActivity(new Intent(getContext(), SplashActivity.class));
                }
                break;
        }
    }

    /**
     * Stores the name and code through ParentClass, then replaces the activity's resource
     * configuration with one whose locale comes from the code, e.g. "ar" gives new Locale("ar").
     */
    void changeLnagugae(String Lang, String LangCod) {

        ParentClass.setLanguage(getActivity(), Lang, LangCod);
        LanguageType obj=new LanguageType();
        obj.languageType=Lang;
        Configuration conf = new Configuration();
        conf.locale = new Locale(LangCod);
        getActivity().getResources().updateConfiguration(conf,
                getActivity().getResources().getDisplayMetrics());

    }
}
