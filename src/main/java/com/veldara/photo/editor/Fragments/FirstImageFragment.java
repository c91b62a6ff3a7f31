/*
 * Fragment that shows one of four top pictures, chosen by a string passed to newInstance and kept
 * in the fragment arguments. onCreate reads that string back and onCreateView picks the drawable
 * from it, so the fragment must be made through newInstance.
 */
package com.veldara.photo.editor.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.veldara.photo.editor.R;

public class FirstImageFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String firstParam,mParam2;
    View view;
    ImageView imageViewTop;
    public FirstImageFragment() {
    }

    /**
     * Storing the value in the arguments bundle lets it survive fragment recreation, which a
     * constructor field would not.
     */
    public static FirstImageFragment newInstance(String param1) {
        FirstImageFragment fragment = new FirstImageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1,param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_firstimage, container, false);

        imageViewTop = view.findViewById(R.id.imageViewTop);

        // matches tests the whole string against a regex, so only the exact text "1" through "4"
        // selects an image. Any other value sets no image, and a null value throws here.
        if(firstParam.matches("1")){

            imageViewTop.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.p1));
        }else if(firstParam.matches("2")){
            imageViewTop.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.p2));
        }else if(firstParam.matches("3")){
            imageViewTop.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.p3));
        }else if(firstParam.matches("4")){
            imageViewTop.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.p4));
        }



        return view;
    }
}
