/*
 * Holds a listTitle, a string artId, and integer id, recipeId, category and index.
 */
package com.evvotia.cheftalk.resp

data class RecipeRelevancy(
        val artId: String,
        val category: Int,
        val id: Int,
        val index: Int,
        val listTitle: String,
        val recipeId: Int
)
