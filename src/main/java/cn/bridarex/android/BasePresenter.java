package cn.bridarex.android;

/**
 * Base of the screens' presenters.
 */
public class BasePresenter {
}
