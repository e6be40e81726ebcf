package com.solrifen.gdqg.ui;

/**
 * The page screen for the portal login address.
 */
public class LoginDetailActivity extends DetailActivity {

}
