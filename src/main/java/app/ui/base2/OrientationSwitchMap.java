package app.ui.base2;
