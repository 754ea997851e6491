package com.velsania.magnetsearch.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.velsania.magnetsearch.bean.MagnetRule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen of the version these classes come from; here it holds only the rule state that
 * the splash screen and the config manager share.
 */
public class MainActivity extends AppCompatActivity {
    public static List rules;
    public static List<MagnetRule> ruleList;
    public static Map<String, MagnetRule> ruleMap = new HashMap<>();
}
