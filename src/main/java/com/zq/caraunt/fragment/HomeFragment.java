package com.zq.caraunt.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.carstop.CarStopIndexActivity;
import com.zq.caraunt.utils.IntentUtil;

/**
 * Home tab: the entry to the car-park map.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        root.findViewById(R.id.btn_carstop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.ShowActivity(getActivity(), CarStopIndexActivity.class);
            }
        });
        return root;
    }
}
