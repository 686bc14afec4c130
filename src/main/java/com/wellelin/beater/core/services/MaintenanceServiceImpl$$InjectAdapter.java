/*
 * Dagger binding for MaintenanceServiceImpl, which has one injected field. attach must run first
 * and looks up the MaintenanceCommandFactory binding by class name. get creates a service with the
 * no-argument constructor, and injectMembers sets commandFactory from that binding. The false
 * constructor argument makes the binding non-singleton, so each get returns a new instance.
 */
package com.wellelin.beater.core.services;

import com.wellelin.beater.core.services.commands.maintenance.MaintenanceCommandFactory;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class MaintenanceServiceImpl$$InjectAdapter extends Binding<MaintenanceServiceImpl> implements MembersInjector<MaintenanceServiceImpl>, Provider<MaintenanceServiceImpl> {
    private Binding<MaintenanceCommandFactory> commandFactoryBinding;

    public MaintenanceServiceImpl$$InjectAdapter() {
        super("com.wellelin.beater.core.services.MaintenanceServiceImpl", "members/com.wellelin.beater.core.services.MaintenanceServiceImpl", false, MaintenanceServiceImpl.class);
    }

    public void attach(Linker linker) {
        this.commandFactoryBinding = (Binding<MaintenanceCommandFactory>) linker.requestBinding("com.wellelin.beater.core.services.commands.maintenance.MaintenanceCommandFactory", MaintenanceServiceImpl.class, getClass().getClassLoader());
    }

    public MaintenanceServiceImpl get() {
        MaintenanceServiceImpl result = new MaintenanceServiceImpl();
        injectMembers(result);
        return result;
    }

    public void injectMembers(MaintenanceServiceImpl object) {
        // Writes the package-private field directly, which works because this adapter is in the
        // same package.
        object.commandFactory = (MaintenanceCommandFactory) this.commandFactoryBinding.get();
    }
}
