/*
 * Returns a table key from test_1 to test_25, each equally likely.
 */
package com.test.nclexrnexamquestions;

import java.util.Random;

public class RandomPaperUtility {

    public String getPaper() {
        Random value = new Random();
        int paper = value.nextInt(25) + 1;
        return "test_"+paper;
    }
}
