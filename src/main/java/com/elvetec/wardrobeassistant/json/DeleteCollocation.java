/*
 * Wraps the id of the collocation to delete.
 */
package com.elvetec.wardrobeassistant.json;

public class DeleteCollocation {
    public String collocationId;

    public DeleteCollocation(String collocationId) {
        this.collocationId = collocationId;
    }
}
