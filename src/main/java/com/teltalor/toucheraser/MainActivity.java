package com.teltalor.toucheraser;

/** The main screen is the welcome screen. */
public class MainActivity extends WelcomeActivity {
}
