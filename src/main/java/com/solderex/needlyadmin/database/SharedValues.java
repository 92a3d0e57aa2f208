/*
 * Reads and writes string and boolean values in one private SharedPreferences file, ezeeTest, used
 * by every method, so keys from all callers share one namespace. Missing strings read as an empty
 * string and the language flag as false.
 */
package com.solderex.needlyadmin.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedValues {

    Context mContext;
    public SharedValues(Context context){
        mContext = context;
    }

    /**
     * Writes with commit, which blocks until saved and whose result is ignored; only the key is
     * logged, not the value.
     */
    public void saveSharedPreference(String name, String value){
        Log.i("SAve",name);
        SharedPreferences pref = mContext.getSharedPreferences("ezeeTest", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = pref.edit();
        ed.putString(name, value);
        ed.commit();
    }

    /**
     * Works for any key, not only a mobile number; returns an empty string when the key is absent,
     * and throws ClassCastException if the key holds a boolean such as LanguageSelected.
     */
    public String loadSharedPreference_UserMobile(String name){
        SharedPreferences pref = mContext.getSharedPreferences("ezeeTest", Context.MODE_PRIVATE);
        return pref.getString(name,"");
    }


    public void saveLanguagePreference(String key, String value) {
        SharedPreferences pref = mContext.getSharedPreferences("ezeeTest", Context.MODE_PRIVATE);
        pref.edit().putString(key,value).apply();
    }

    public void setIsLanguageSelected(boolean isSelected){
        SharedPreferences pref = mContext.getSharedPreferences("ezeeTest", Context.MODE_PRIVATE);
        pref.edit().putBoolean("LanguageSelected",isSelected).apply();
    }

    public boolean getLanguageSelected() {
        SharedPreferences pref = mContext.getSharedPreferences("ezeeTest", Context.MODE_PRIVATE);
        return pref.getBoolean("LanguageSelected",false);
    }

    public String getSelectedLanguage(String key) {
        SharedPreferences pref = mContext.getSharedPreferences("ezeeTest",Context.MODE_PRIVATE);
            return pref.getString(key,"");
    }

}
