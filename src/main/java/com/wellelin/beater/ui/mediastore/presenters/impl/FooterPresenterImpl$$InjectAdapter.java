/*
 * Fills the injectable fields of FooterPresenterImpl from a Dagger object graph. attach must run
 * first: it asks the Linker for one binding per dependency, keyed by qualified type name, and
 * keeps each binding in a field. injectMembers then takes an instance from each binding and writes
 * it straight into the presenter's package-visible fields.
 */
package com.wellelin.beater.ui.mediastore.presenters.impl;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.interactors.pictures.GetAlbumPicture;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus;
import com.wellelin.beater.core.interactors.player.GoToNextTrack;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack;
import com.wellelin.beater.core.interactors.player.PlayButton;
import com.wellelin.beater.core.interactors.player.StopPlayback;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class FooterPresenterImpl$$InjectAdapter extends Binding<FooterPresenterImpl>
        implements MembersInjector<FooterPresenterImpl> {
    /**
     * One binding per injected field; all stay null until attach runs, so calling injectMembers
     * before attach throws a NullPointerException.
     */
    private Binding<GetAlbumPicture> getAlbumPicture;
    private Binding<GetCurrentTrack> getCurrentTrack;
    private Binding<PlayButton> playButton;
    private Binding<GoToNextTrack> goToNextTrack;
    private Binding<GoToPreviousTrack> goToPreviousTrack;
    private Binding<StopPlayback> stopPlayback;
    private Binding<GetPlayingStatus> getPlayingStatus;
    private Binding<EventBus> eventBus;

    public FooterPresenterImpl$$InjectAdapter() {
        // A null provide key means this binding only injects members of an existing object and
        // cannot create presenters; singleton is false, and the presenter class is given as the
        // requirer.
        super(null, "members/com.wellelin.beater.ui.mediastore.presenters.impl.FooterPresenterImpl", false, FooterPresenterImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key is the dependency's qualified class name; the presenter class tells the linker
        // who required it, and this adapter's class loader is used for loading.
        getAlbumPicture = (Binding<GetAlbumPicture>) linker.requestBinding("com.wellelin.beater.core.interactors.pictures.GetAlbumPicture", FooterPresenterImpl.class, getClass().getClassLoader());
        getCurrentTrack = (Binding<GetCurrentTrack>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GetCurrentTrack", FooterPresenterImpl.class, getClass().getClassLoader());
        playButton = (Binding<PlayButton>) linker.requestBinding("com.wellelin.beater.core.interactors.player.PlayButton", FooterPresenterImpl.class, getClass().getClassLoader());
        goToNextTrack = (Binding<GoToNextTrack>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GoToNextTrack", FooterPresenterImpl.class, getClass().getClassLoader());
        goToPreviousTrack = (Binding<GoToPreviousTrack>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GoToPreviousTrack", FooterPresenterImpl.class, getClass().getClassLoader());
        stopPlayback = (Binding<StopPlayback>) linker.requestBinding("com.wellelin.beater.core.interactors.player.StopPlayback", FooterPresenterImpl.class, getClass().getClassLoader());
        getPlayingStatus = (Binding<GetPlayingStatus>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GetPlayingStatus", FooterPresenterImpl.class, getClass().getClassLoader());
        eventBus = (Binding<EventBus>) linker.requestBinding("com.wellelin.beater.core.events.EventBus", FooterPresenterImpl.class, getClass().getClassLoader());
    }

    @Override
    public void injectMembers(FooterPresenterImpl object) {
        // Whether get() returns a shared or a new instance depends on that binding's scope, not on
        // this adapter.
        object.getAlbumPicture = getAlbumPicture.get();
        object.getCurrentTrack = getCurrentTrack.get();
        object.playButton = playButton.get();
        object.goToNextTrack = goToNextTrack.get();
        object.goToPreviousTrack = goToPreviousTrack.get();
        object.stopPlayback = stopPlayback.get();
        object.getPlayingStatus = getPlayingStatus.get();
        object.eventBus = eventBus.get();
    }

}
