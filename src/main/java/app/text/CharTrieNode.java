/*
 * A node of a character trie that holds its own character and keeps the given child list as its
 * children.
 */
package app.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CharTrieNode {

    public final char character;
    public final ArrayList children;

    public CharTrieNode(char character, List list, ArrayList children) {
        this.character = character;
        this.children = children;
        CharTrieNode[] arr = new CharTrieNode[256];

        // For each byte value, pick the only child with that character; none or several give null.
        for (int i = 0; i < 256; i++) {
            Object obj = null;
            Iterator it = this.children.iterator();
            Object first = null;
            boolean found = false;
            while (true) {
                if (!it.hasNext()) {
                    if (found) {
                        obj = first;
                    }
                    break;
                }
                Object item = it.next();
                // A child whose character code is above 255 never matches any slot.
                if (((CharTrieNode) item).character != i) continue;
                // A second child with the same character breaks out before obj is set, so two
                // children with 'a' leave slot 97 null. A single match is copied to obj only once
                // the iterator runs out.
                if (found) {
                    break;
                }
                first = item;
                found = true;
            }
            arr[i] = (CharTrieNode) obj;
        }
    }
}
