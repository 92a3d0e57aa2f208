/*
 * Builds and shows a color picker dialog whose grid cells are filled from PALETTE, and hands the
 * chosen hex string to a callback. show() inflates the dialog layout, adds one rounded square View
 * per palette entry to its GridLayout, and keeps the current choice and the highlighted cell in
 * one-element arrays that the click lambdas share. applyColorDrawable paints a cell and draws a
 * black border on the selected one. The callback fires only from the Select button; Cancel closes
 * the dialog without calling it.
 */
package com.solderex.needlyadmin.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;

import com.solderex.needlyadmin.R;

public class ColorPaletteHelper {

    // 54 colors, 9 per row
    // Hex  — works with Color.parseColor()
    public static final String[] PALETTE = {
            // Row 1 — Very Light / Pastel
            "#7FC9E8", "#7DE0A0", "#F5E76A", "#F5B96A", "#F07070",
            "#E87FD4", "#C4A882", "#FFFFFF", "#8C8C8C",
            // Row 2 — Light
            "#4FADD4", "#4DCC7A", "#F0D82A", "#F0A02A", "#E84040",
            "#CC4DC4", "#A87040", "#F0F0F0", "#6B6B6B",
            // Row 3 — Medium-Light
            "#2490C0", "#20B85A", "#D4BC00", "#D48500", "#CC1010",
            "#A020A0", "#8C5C1C", "#D8D8D8", "#4A4A4A",
            // Row 4 — Medium
            "#1070A0", "#0E9040", "#A89200", "#A86000", "#A00000",
            "#780078", "#6C4010", "#B0B0B0", "#303030",
            // Row 5 — Medium-Dark
            "#084878", "#066020", "#786800", "#784000", "#780000",
            "#500050", "#4A2C08", "#888888", "#101010",
            // Row 6 — Dark / Deep
            "#042858", "#044010", "#504800", "#502C00", "#500000",
            "#300030", "#301C04", "#606060", "#000000"
    };

    // Callback interface — use this to get result back
    public interface OnColorSelectedCallback {
        void onColorSelected(String hexColor);
    }

    // ── Show the dialog ───────────────────────────────────────────
    public static void show(Context context, String currentColor,
                            OnColorSelectedCallback callback) {

        View dialogView = View.inflate(
                context, R.layout.dialog_color_picker, null);

        GridLayout grid = dialogView.findViewById(R.id.gridColors);

        // Convert dp to px
        float density   = context.getResources()
                .getDisplayMetrics().density;
        // Sizes are dp multiplied by density and truncated by the int cast: at density 1.5 this
        // gives 60 px cells, 6 px margins and a 4 px stroke (4.5 truncated).
        int cellPx      = (int)(40  * density);
        int padPx       = (int)(4   * density);
        int strokePx    = (int)(3   * density);

        // Track selected view for border highlight
        final View[]   selectedCell = {null};
        // One-element arrays let the lambdas below update state they capture, since captured
        // locals must be effectively final. A null currentColor starts at PALETTE[0]; a
        // currentColor not in the palette highlights no cell, yet Select returns it if nothing is
        // tapped.
        final String[] tempColor    = {
                currentColor != null ? currentColor : PALETTE[0]
        };

        // ── Build a cell view for each palette color ──────────────
        for (String hex : PALETTE) {

            View cell = new View(context);

            GridLayout.LayoutParams lp =
                    new GridLayout.LayoutParams();
            lp.width  = cellPx;
            lp.height = cellPx;
            lp.setMargins(padPx, padPx, padPx, padPx);
            cell.setLayoutParams(lp);

            // Apply color + highlight if currently selected
            applyColorDrawable(cell, hex,
                    hex.equalsIgnoreCase(tempColor[0]), strokePx);

            // Matching ignores case, so a currentColor of #ffffff highlights the #FFFFFF cell.
            if (hex.equalsIgnoreCase(tempColor[0])) {
                selectedCell[0] = cell;
            }

            cell.setOnClickListener(v -> {
                // Remove border from previous
                if (selectedCell[0] != null) {
                    // tempColor[0] still holds the previous cell's color here, because it is
                    // updated only after this redraw; swapping these steps would repaint the old
                    // cell in the new color.
                    applyColorDrawable(selectedCell[0],
                            tempColor[0], false, strokePx);
                }
                // Add border to new
                applyColorDrawable(v, hex, true, strokePx);
                selectedCell[0] = v;
                tempColor[0]    = hex;
            });

            grid.addView(cell);
        }

        // ── Show dialog ───────────────────────────────────────────
        new AlertDialog.Builder(context)
                .setTitle("Choose a color")
                .setView(dialogView)
                .setPositiveButton("Select", (d, w) ->
                        callback.onColorSelected(tempColor[0]))
                .setNegativeButton("Cancel", null)
                .show();
    }

    // ── Apply color + border to a cell ────────────────────────────
    private static void applyColorDrawable(View view,
                                           String hex,
                                           boolean highlighted,
                                           int strokePx) {
        try {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            d.setCornerRadius(6f);
            // Color.parseColor throws IllegalArgumentException for an unparseable string; the
            // catch then leaves the view without a new background.
            d.setColor(Color.parseColor(hex));
            if (highlighted) {
                d.setStroke(strokePx, Color.BLACK);
            }
            view.setBackground(d);
        } catch (Exception ignored) {
            // Invalid hex — skip safely
        }
    }
}
