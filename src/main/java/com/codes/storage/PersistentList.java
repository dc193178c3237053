package com.codes.storage;

import java.util.ArrayList;

/**
 * The codes kept for an item.
 */
public class PersistentList extends ArrayList<String> {
}
