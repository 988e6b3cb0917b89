package com.zenvatra.stackbar;

import java.util.ArrayList;
import java.util.List;

/** The parameters of the per-level tests: every level runs its own classes. */
final class Levels {
    static List<Object[]> all() {
        List<Object[]> levels = new ArrayList<>();
        for (int n = 1; n <= 50; n++) levels.add(new Object[]{n});
        return levels;
    }
}
