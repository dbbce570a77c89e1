/*
 * Bare activity that only sets activity_collocation_detail as its content view, with no data or
 * other logic.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elvetec.wardrobeassistant.R;

public class CollocationDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collocation_detail);
    }
}
