// Stand-in for the H5 game SDK page com.st.entertainment.business.play.EntertainmentH5PlayFragment.
package com.st.entertainment.business.play;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The page that plays an H5 game. */
public class EntertainmentH5PlayFragment extends Fragment {
    /** The page's back button: leave the game page. */
    public static void onBackClicked(EntertainmentH5PlayFragment fragment, View v) {
        fragment.requireActivity().onBackPressed();
    }
}
