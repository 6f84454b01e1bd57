/*
 * Observable state for the stories circles view: the user's number, selector label and initials, a
 * count from the user's items, the list of circles, and alpha and translationY values. loadUser
 * fills these fields from the two use cases, reset clears them, and the setters publish new values
 * to bound views.
 */
package it.vodafone.my190.news.storiescircles.bindingmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt

import it.vodafone.common.BindingModel
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.news.storiescircles.model.StoriesCircle
import it.vodafone.my190.user.UserItemUseCase

class StoriesCirclesBindingModel (
    val liveEventManager: LiveEventManager,
    private val userUseCase: UserUseCase,
    private val userItemUseCase: UserItemUseCase
) : BindingModel {

    val storiesCount: ObservableInt = ObservableInt(0)
    val userInitials: ObservableField<String> = ObservableField("")
    val userName: ObservableField<String> = ObservableField("")
    val userLabel: ObservableField<String> = ObservableField("")
    val alpha: ObservableFloat = ObservableFloat(1F)
    val translationY: ObservableFloat = ObservableFloat(1F)
    val storiesCircles: ObservableField<List<StoriesCircle>> = ObservableField()

    /**
     * reset leaves alpha, translationY and storiesCircles unchanged.
     */
    fun reset() {
        storiesCount.set(0)
        userInitials.set("")
        userName.set("")
        userLabel.set("")
    }

    fun setAlpha(alpha: Float) {
        this.alpha.set(alpha)
    }

    fun setTranslationY(y: Float) {
        translationY.set(y)
    }

    /**
     * With no current user item, name, label and initials keep their previous values. storiesCount
     * is still set from the size of userUseCase.user.items (0 before the inbox is loaded).
     */
    fun loadUser(){
        val userItem = userUseCase.currentUserItem
        userItem?.let { user ->
            userName.set(user.msisdn)
            userLabel.set(userItemUseCase.resolveSelectorLabel(user))
            userInitials.set(userItemUseCase.getItemLabel(user))
        }
        val pendingContactRequests = userUseCase.user.userItems
        // A null userItems list gives a count of 0 instead of leaving the previous value.
        storiesCount.set(pendingContactRequests?.size ?: 0)
    }

    fun setStoriesCircles(data: List<StoriesCircle>) {
        // ObservableField notifies observers only when the new list is a different object from the
        // stored one, so setting the same instance again triggers no rebind.
        this.storiesCircles.set(data)
    }
}
