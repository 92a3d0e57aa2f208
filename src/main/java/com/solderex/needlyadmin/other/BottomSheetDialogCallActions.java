/*
 * Bottom sheet offering call, message and WhatsApp-message rows; tapping one sends that row's view
 * id to the hosting context and closes the sheet. The context is cast to
 * BottomSheetListenerNumberActions in onAttach, which runs before the view is created, so the
 * click handlers can call mListener directly.
 */
package com.solderex.needlyadmin.other;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solderex.needlyadmin.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDialogCallActions  extends BottomSheetDialogFragment {
    private BottomSheetListenerNumberActions mListener;



    public static BottomSheetDialogCallActions getInstance() {
        // Takes no arguments, so nothing about the target travels with the sheet itself.
        return new BottomSheetDialogCallActions();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_number_actions_layout1, container, false);
        LinearLayout layout_call = v.findViewById(R.id.layout_call);
        LinearLayout layout_message = v.findViewById(R.id.layout_message);
        LinearLayout layout_whatsapp_msg= v.findViewById(R.id.layout_whatsapp_msg);

        layout_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id passed is that of the tapped LinearLayout, R.id.layout_call here, so the
                // host tells actions apart by these layout ids, not by any child view's id.
                mListener.onButtonClicked(view.getId());
                dismiss();
            }
        });
        layout_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onButtonClicked(view.getId());
                dismiss();
            }
        });
        layout_whatsapp_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onButtonClicked(view.getId());
                dismiss();


            }
        });
        return v;
    }


    public interface BottomSheetListenerNumberActions {
        void onButtonClicked(int viewId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails attach with ClassCastException when the context lacks the interface, so a
            // click never finds mListener unset.
            mListener = (BottomSheetListenerNumberActions) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement bottom sheet listener");
        }
    }
}
