/*
 * Shows a bottom sheet with camera, gallery and remove-photo image buttons, reports whichever is
 * tapped to the hosting context, then closes. getInstance stores an int type in the arguments;
 * onCreateView reads it back and passes it unchanged, with the tapped view's id, to
 * onSheetButtonClicked. onAttach must run first, casting the context to BottomSheetActionListener,
 * because every click handler calls that listener.
 */
package com.solderex.needlyadmin.other;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solderex.needlyadmin.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetCameraActions extends BottomSheetDialogFragment {
    private BottomSheetActionListener mListener;

    /**
     * Stays 0 when no arguments were set; otherwise holds the value given to getInstance, and is
     * passed back on every click.
     */
    int type = 0;

    public static BottomSheetCameraActions getInstance(int type) {
        BottomSheetCameraActions bottomFragment = new BottomSheetCameraActions();
        Bundle bundle = new Bundle();
        // Stored in the arguments Bundle so onCreateView can read it from getArguments().
        bundle.putInt("type", type);
        bottomFragment.setArguments(bundle);
        return bottomFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_layout_profile, container, false);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        ImageView imgv_camera = v.findViewById(R.id.imgv_camera);
        ImageView imgv_gallery = v.findViewById(R.id.imgv_gallery);
        ImageView imgv_remove_photo = v.findViewById(R.id.imgv_remove_photo);

        LinearLayout layoutCamera = v.findViewById(R.id.layout_camera);
        LinearLayout layoutGallery = v.findViewById(R.id.layout_gallery);

        imgv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the tapped view's id, R.id.imgv_camera here, so it must
                // compare against these same ids; dismiss runs after the callback returns.
                mListener.onSheetButtonClicked(view.getId(),type);
                dismiss();
            }
        });
        imgv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onSheetButtonClicked(view.getId(),type);
                dismiss();
            }
        });

        imgv_remove_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onSheetButtonClicked(view.getId(),type);
                dismiss();
            }
        });

        return v;
    }


    public interface BottomSheetActionListener {
        void onSheetButtonClicked(int viewId, int type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A context that does not implement the interface fails attach with a rethrown
            // ClassCastException.
            mListener = (BottomSheetActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement bottom sheet listener");
        }
    }
}
