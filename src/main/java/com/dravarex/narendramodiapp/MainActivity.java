/*
 * Shows the main menu and sends both of its buttons through one stateless listener, which tells
 * them apart by view id and starts the matching list screen, passing the pressed button's name as
 * the "ID" extra.
 */
package com.dravarex.narendramodiapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Main menu: btn1 opens SubMenuActivity and btn2 opens OneSubMenuActivity, each with its "ID".
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn1).setOnClickListener(new MenuClickListener());
        findViewById(R.id.btn2).setOnClickListener(new MenuClickListener());
    }

    class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Any view id other than btn1 takes the btn2 branch.
            boolean first = v.getId() == R.id.btn1;
            Intent intent = new Intent(MainActivity.this, first ? SubMenuActivity.class : OneSubMenuActivity.class);
            intent.putExtra("ID", first ? "btn1" : "btn2");
            startActivity(intent);
        }
    }
}
