/*
 * Shows the second intro page; a tap on its layout1 area calls onCallBack on a host activity
 * implementing CallBackListener, once per reset of the static isCalled flag.
 */
package Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import callBacks.CallBackListener;

import com.jaldenex.R;

public class SecondFragmnet extends Fragment {

    /**
     * Static and separate from the other intro pages' flags; the constructor argument resets it
     * for every instance created with it.
     */
    public static boolean isCalled;
    private RelativeLayout layout;

    private CallBackListener callBackListener;

    public SecondFragmnet() {
    }

    public SecondFragmnet(boolean isCalled) {
        this.isCalled = isCalled;
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.intro_second_fragment, container, false);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Other hosts leave the field null, so taps then do nothing.
        if (getActivity() instanceof CallBackListener) {
            callBackListener = (CallBackListener) getActivity();
        }
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        layout = v.findViewById(R.id.layout1);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read at tap time, so the listener set in onActivityCreated,
                // which runs after onViewCreated, is seen. Example: with isCalled false, two taps
                // give one callback and leave the flag true.
                if(callBackListener!=null && !isCalled){
                    callBackListener.onCallBack();
                    isCalled = true;
                }
            }
        });
    }


}
