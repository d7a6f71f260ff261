/*
 * Shows the third intro page and reports the first tap on layout1 to a host activity implementing
 * CallBackListener, gated by the static isCalled flag.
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

public class ThirdFragmnet extends Fragment {

    /**
     * Static and separate from the other pages' flags; constructing with a value sets it for all
     * instances.
     */
    public static boolean isCalled;
    private RelativeLayout layout;

    private CallBackListener callBackListener;

    public ThirdFragmnet() {
    }

    public ThirdFragmnet(boolean isCalled) {
        this.isCalled = isCalled;
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.intro_third_fragment, container, false);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof CallBackListener) {
            callBackListener = (CallBackListener) getActivity();
        }
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        layout = v.findViewById(R.id.layout1);

        layout.setOnClickListener(view -> {

            // Checked at tap time: with no CallBackListener host, or with isCalled already true,
            // the tap is ignored; otherwise one callback fires and the flag blocks repeats.
            if (callBackListener != null && !isCalled) {
                callBackListener.onCallBack();
                isCalled = true;
            }
        });
    }
}
