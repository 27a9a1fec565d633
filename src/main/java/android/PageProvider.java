/*
 * Supplies one page of results starting at a given index, as a ListAndCount.
 */
package android;

public interface PageProvider {
    ListAndCount getPage(int startIndex);
}
