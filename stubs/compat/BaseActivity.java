// Stand-in for a renamed library piece: the activity base, AppCompat's AppCompatActivity.
package compat;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {}
