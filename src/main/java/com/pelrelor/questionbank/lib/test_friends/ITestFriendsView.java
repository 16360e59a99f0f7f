/*
 * Empty view contract that the test-friends presenter is typed against; it declares no methods.
 */
package com.pelrelor.questionbank.lib.test_friends;

public interface ITestFriendsView {
}
