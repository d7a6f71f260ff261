/*
 * Shows the first intro page and, on a tap of its layout1 area, calls onCallBack on the host
 * activity when the host implements CallBackListener. The static isCalled flag lets only the first
 * tap fire until a constructor with false resets it.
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

public class CallBackFragment extends Fragment {

    /**
     * Shared by all instances; the constructor's this.isCalled assignment writes this static
     * field.
     */
    public static boolean isCalled;
    private RelativeLayout layout;

    private CallBackListener callBackListener;

    public CallBackFragment() {
    }

    public CallBackFragment(boolean isCalled) {
        this.isCalled = isCalled;
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.intro_first_fragment, container, false);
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

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   // The listener is read at tap time, so the one set in onActivityCreated, which
                   // runs after onViewCreated, is used; a null listener means nothing happens.
                   if(callBackListener!=null && !isCalled){
                    callBackListener.onCallBack();
                    isCalled = true;
                }
            }
        });
    }


}
