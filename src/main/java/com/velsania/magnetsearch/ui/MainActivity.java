package com.velsania.magnetsearch.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.velsania.magnetsearch.bean.MagnetRule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the rule state that the splash screen and the config manager share.
 */
public class MainActivity extends AppCompatActivity {
    public static List<MagnetRule> rules;
    public static List<MagnetRule> ruleList;
    /**
     * Starts out empty, while the two lists start null.
     */
    public static Map<String, MagnetRule> ruleMap = new HashMap<>();
}
