package com.wellelin.beater.ui.player.views.cover.adapter;
