/*
 * Keeps one shared rule list in a single instance; saveRules replaces the stored list reference
 * rather than copying the list.
 */
package com.velsania.magnetsearch.bean;

import java.util.List;

/**
 * Holds the current list of magnet rules.
 */
public class RuleRepository {
    private static final RuleRepository INSTANCE = new RuleRepository();
    private List<MagnetRule> rules;

    public static RuleRepository getInstance() {
        return INSTANCE;
    }

    public void saveRules(List<MagnetRule> rules) {
        this.rules = rules;
    }
}
