package com.video.base;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
}
